/*
 * Groups a list of product records under a named entry with a boolean flag, and lets both travel
 * between Android components as Parcelables. Each class writes its fields to a Parcel in one fixed
 * order and rebuilds itself by reading them back in the same order, through a protected Parcel
 * constructor that its static CREATOR calls. The outer class hands its item list to
 * ProductItem.CREATOR through writeTypedList and createTypedArrayList. A field added to either
 * class must go into both writeToParcel and the Parcel constructor at the same position, or every
 * later read picks up the wrong value.
 */
package com.elneto.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings("ALL")
public class CpProductInfo implements Parcelable {
    /**
     * ID : 319da5c0-6117-42f7-7021-08d4c59ad667
     * Name : 33
     * isChecked : false
     */

    private String ID;
    private String Name;
    /**
     * Not among the sample keys; it starts false and crosses the parcel as one byte.
     */
    private boolean isChecked;
    /**
     * Null until set; getProduct returns the stored list itself, so edits through it change this
     * object.
     */
    private List<ProductItem> Product;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public List<ProductItem> getProduct() {
        return Product;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setProduct(List<ProductItem> Product) {
        this.Product = Product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.Name);
        // Writes true as byte 1 and false as 0; the Parcel constructor turns any non-zero byte
        // back into true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        // writeTypedList writes the element count, then each ProductItem through its own
        // writeToParcel. A null list is written as count -1, and createTypedArrayList returns null
        // for it.
        dest.writeTypedList(this.Product);
    }

    public CpProductInfo() {
    }

    /**
     * Reads in the write order: ID, Name, the flag byte, then the list. Swapping two String reads
     * would silently put each value in the other's field.
     */
    protected CpProductInfo(Parcel in) {
        this.ID = in.readString();
        this.Name = in.readString();
        this.isChecked = in.readByte() != 0;
        this.Product = in.createTypedArrayList(ProductItem.CREATOR);
    }

    /**
     * Android looks up this public static field named CREATOR when unparcelling, so renaming it or
     * making it non-static breaks reconstruction.
     */
    public static final Creator<CpProductInfo> CREATOR = new Creator<CpProductInfo>() {
        @Override
        public CpProductInfo createFromParcel(Parcel source) {
            return new CpProductInfo(source);
        }

        @Override
        public CpProductInfo[] newArray(int size) {
            return new CpProductInfo[size];
        }
    };

    /**
     * One product record of fourteen String fields plus a boolean flag, parcelled field by field.
     */
    public static class ProductItem implements Parcelable{
        private String ID;
        private String Name;
        private String Code;
        private String SerialNumber;
        private String Telephone;
        private String Contact;
        private String ContactID;
        private String Area;
        private String Address;
        /**
         * Longitude and Latitude are Strings, so they travel unchanged and must be parsed before
         * any coordinate arithmetic.
         */
        private String Longitude;
        private String Latitude;
        private String Mail;
        private String ProductFileID;
        private String Type;

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        private boolean isChecked;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getCode() {
            return Code;
        }

        public String getSerialNumber() {
            return SerialNumber;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getContact() {
            return Contact;
        }

        public String getContactID() {
            return ContactID;
        }

        public String getArea() {
            return Area;
        }

        public String getAddress() {
            return Address;
        }

        public String getLongitude() {
            return Longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public String getMail() {
            return Mail;
        }

        public String getProductFileID() {
            return ProductFileID;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public void setSerialNumber(String SerialNumber) {
            this.SerialNumber = SerialNumber;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setContactID(String ContactID) {
            this.ContactID = ContactID;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public void setMail(String Mail) {
            this.Mail = Mail;
        }

        public void setProductFileID(String ProductFileID) {
            this.ProductFileID = ProductFileID;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public ProductItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order differs from declaration order: Type goes third, right after Name,
            // though it is declared last among the Strings. The Parcel constructor also reads Type
            // third, so the two stay aligned. For ID "a", Name "b" and Type "c", the parcel starts
            // "a", "b", "c", then Code, and reading restores Type as "c".
            dest.writeString(this.ID);
            dest.writeString(this.Name);
            dest.writeString(this.Type);
            dest.writeString(this.Code);
            dest.writeString(this.SerialNumber);
            dest.writeString(this.Telephone);
            dest.writeString(this.Contact);
            dest.writeString(this.ContactID);
            dest.writeString(this.Area);
            dest.writeString(this.Address);
            dest.writeString(this.Longitude);
            dest.writeString(this.Latitude);
            dest.writeString(this.Mail);
            dest.writeString(this.ProductFileID);
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        /**
         * Matches writeToParcel read for read: fourteen readString calls, then one readByte for
         * the flag.
         */
        protected ProductItem(Parcel in) {
            this.ID = in.readString();
            this.Name = in.readString();
            this.Type = in.readString();
            this.Code = in.readString();
            this.SerialNumber = in.readString();
            this.Telephone = in.readString();
            this.Contact = in.readString();
            this.ContactID = in.readString();
            this.Area = in.readString();
            this.Address = in.readString();
            this.Longitude = in.readString();
            this.Latitude = in.readString();
            this.Mail = in.readString();
            this.ProductFileID = in.readString();
            this.isChecked = in.readByte() != 0;
        }

        /**
         * The outer class's createTypedArrayList calls this creator once per element.
         */
        public static final Creator<ProductItem> CREATOR = new Creator<ProductItem>() {
            @Override
            public ProductItem createFromParcel(Parcel source) {
                return new ProductItem(source);
            }

            @Override
            public ProductItem[] newArray(int size) {
                return new ProductItem[size];
            }
        };
    }
}
