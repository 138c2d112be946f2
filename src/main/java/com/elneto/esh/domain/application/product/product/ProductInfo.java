/*
 * Carries one product or device record, with its customer, contact, location, purchase, warranty,
 * installation and inspection details, plus a group of title, image and content strings and two
 * boolean flags, and lets it pass between Android components as a Parcelable. Plain getters and
 * setters read and write the private fields with no checks or conversions. writeToParcel flattens
 * 59 values into a Parcel in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order, so the two sides must stay in step. ComponentsList and
 * ProductImgUrl live only in memory and are not part of the parcel.
 */
package com.elneto.esh.domain.application.product.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.elneto.esh.domain.common.ComponentsListBean;

import java.util.List;

public class ProductInfo implements Parcelable {
    private String Number; //设备编号
    private String CustomerContact; //客户联系人
    private String CustomerTelephone; //客户联系电话
    private String DistanceTxt; //距离
    /**
     * Both DistanceTxt and this field are plain Strings; nothing in this class parses them,
     * converts one into the other or works a distance out from Longitude and Latitude.
     */
    private String Distance; //距离
    private String CustomerMail; //客户邮箱
    private String CustomerArea; //客户区域
    private String CustomerAddress; //客户地址
    private String SerialNumber2; //序列号2
    private String ContactID; //联系人ID
    private String Contact; //联系人
    private String Telephone; //电话
    private String Area; //区域
    private String Address; //地址
    /**
     * Primitive doubles, so an object that never had them set holds 0.0 for both rather than null;
     * they are parceled with writeDouble and readDouble between Address and CategoryID.
     */
    private double Longitude; //经度
    private double Latitude; //纬度
    private String CategoryID; //产品品类
    private String CreateTime; //创建时间
    private String CustomerID; //客户ID
    private String CustomerName; //客户名称
    /**
     * Kept as a raw int with default 0; no method here maps its values to in or out of warranty,
     * so what each number means is left to callers.
     */
    private int GuaranteedState; //是否保内
    private String ID;
    private String ManufactureDate; //出厂日期
    private String ProductBrand; //产品品牌
    private String ProductID; //产品ID
    private String ProductName; //品名/型号
    private String ProductNumber; //产品编号
    private String ProductType; //产品类型
    private String PurchaseDate; //购买日期
    private String PurchasePrice; //购买价格
    private String Remark; //备注
    private String SerialNumber; //序列号(二维码值)
    private String ServiceSpaceID; //所在工作区域
    private String WarrantyEnd; //保修结束日期
    /**
     * Stored independently of WarrantyStart and WarrantyEnd; setting the period does not recompute
     * either date, and nothing here checks that the three agree.
     */
    private int WarrantyPeriod; //保修期(月)
    private String WarrantyPeriodName;//保修期时间段名
    private String WarrantyStart; //保修起始日期
    private String SerialNumber1; //设备型号
    private String DeviceName; //设备名称
    private String DeviceDetail; //设备详细信息
    private String DeviceInstallPerson;
    private String DebugPerson;
    private String InspectPerson;
    private String InspectFrequency;
    private String ControlCabinetOP; //控制柜OP
    private String DeviceDebugRuntime; //设备调试开机时间

    private String CompletedImg; //竣工确认书图片
    private String InspectTransferBillImg; //验收交接单图片
    private String WarrantyStatus; //保修状态（正常、过保）
    private String WarrantyStatusClass; //保修标记（绿色、红色）

    /**
     * Defaults to false; it travels in the parcel as one byte written right after
     * WarrantyStatusClass.
     */
    private boolean isChecked;
    /**
     * Neither written by writeToParcel nor read by the Parcel constructor, so a copy rebuilt from
     * a parcel has this list as null even when the sender had one.
     */
    private List<ComponentsListBean> ComponentsList;
    /**
     * Like ComponentsList, this is left out of the parcel; a rebuilt copy returns null from
     * getProductImgUrl.
     */
    private String ProductImgUrl;
    public String getProductImgUrl() {
        return ProductImgUrl;
    }
    public void setProductImgUrl(String productImgUrl) {
        ProductImgUrl = productImgUrl;
    }

    /**
     * This field and the six below are parceled after isChecked, in the order they are declared
     * here, not next to the customer and product fields above.
     */
    private String Name;
    private String AreaAddress;
    private String Title;
    private String ImgUrl;
    private String Content1;
    private String Content2;
    private String AreaFormat;

    /**
     * Last value in the parcel, sent as a byte; any new field written after it must also be read
     * after it in the Parcel constructor.
     */
    private boolean IsInfoWindow;

    public boolean isInfoWindow() {
        return IsInfoWindow;
    }

    public void setInfoWindow(boolean infoWindow) {
        IsInfoWindow = infoWindow;
    }

    public String getAreaAddress() {
        return AreaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        AreaAddress = areaAddress;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getContent1() {
        return Content1;
    }

    public void setContent1(String content1) {
        Content1 = content1;
    }

    public String getContent2() {
        return Content2;
    }

    public void setContent2(String content2) {
        Content2 = content2;
    }

    public String getAreaFormat() {
        return AreaFormat;
    }

    public void setAreaFormat(String areaFormat) {
        AreaFormat = areaFormat;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Leaves every reference field null, Longitude and Latitude 0.0, the two int fields 0 and both
     * booleans false; values then come from the setters, or for parceled copies from the Parcel
     * constructor instead.
     */
    public ProductInfo() {
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }
    public String getCustomerContact() {
        return CustomerContact;
    }

    public void setCustomerContact(String customerContact) {
        CustomerContact = customerContact;
    }

    public String getCustomerTelephone() {
        return CustomerTelephone;
    }

    public void setCustomerTelephone(String customerTelephone) {
        CustomerTelephone = customerTelephone;
    }

    public String getDistanceTxt() {
        return DistanceTxt;
    }

    public void setDistanceTxt(String distanceTxt) {
        DistanceTxt = distanceTxt;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getCustomerMail() {
        return CustomerMail;
    }

    public void setCustomerMail(String customerMail) {
        CustomerMail = customerMail;
    }

    public String getCustomerArea() {
        return CustomerArea;
    }

    public void setCustomerArea(String customerArea) {
        CustomerArea = customerArea;
    }

    public String getCustomerAddress() {
        return CustomerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        CustomerAddress = customerAddress;
    }

    public String getSerialNumber2() {
        return SerialNumber2;
    }

    public void setSerialNumber2(String serialNumber2) {
        SerialNumber2 = serialNumber2;
    }

    public String getContactID() {
        return ContactID;
    }

    public void setContactID(String contactID) {
        ContactID = contactID;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public int getGuaranteedState() {
        return GuaranteedState;
    }

    public void setGuaranteedState(int guaranteedState) {
        GuaranteedState = guaranteedState;
    }

    public String getID() {
        return ID;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what makes the
     * assignment reach the field; without it the parameter would only be assigned to itself.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getManufactureDate() {
        return ManufactureDate;
    }

    public void setManufactureDate(String manufactureDate) {
        ManufactureDate = manufactureDate;
    }

    public String getProductBrand() {
        return ProductBrand;
    }

    public void setProductBrand(String productBrand) {
        ProductBrand = productBrand;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductNumber() {
        return ProductNumber;
    }

    public void setProductNumber(String productNumber) {
        ProductNumber = productNumber;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getPurchaseDate() {
        return PurchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        PurchaseDate = purchaseDate;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    public String getWarrantyEnd() {
        return WarrantyEnd;
    }

    public void setWarrantyEnd(String warrantyEnd) {
        WarrantyEnd = warrantyEnd;
    }

    public int getWarrantyPeriod() {
        return WarrantyPeriod;
    }

    public void setWarrantyPeriod(int warrantyPeriod) {
        WarrantyPeriod = warrantyPeriod;
    }

    public String getWarrantyPeriodName() {
        return WarrantyPeriodName;
    }

    public void setWarrantyPeriodName(String warrantyPeriodName) {
        WarrantyPeriodName = warrantyPeriodName;
    }

    public void setWarrantyStart(String warrantyStart) {
        WarrantyStart = warrantyStart;
    }

    public String getSerialNumber1() {
        return SerialNumber1;
    }

    public void setSerialNumber1(String serialNumber1) {
        SerialNumber1 = serialNumber1;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getDeviceDetail() {
        return DeviceDetail;
    }

    public void setDeviceDetail(String deviceDetail) {
        DeviceDetail = deviceDetail;
    }

    public String getDeviceInstallPerson() {
        return DeviceInstallPerson;
    }

    public void setDeviceInstallPerson(String deviceInstallPerson) {
        DeviceInstallPerson = deviceInstallPerson;
    }

    public String getDebugPerson() {
        return DebugPerson;
    }

    public void setDebugPerson(String debugPerson) {
        DebugPerson = debugPerson;
    }

    public String getInspectPerson() {
        return InspectPerson;
    }

    public void setInspectPerson(String inspectPerson) {
        InspectPerson = inspectPerson;
    }

    public String getInspectFrequency() {
        return InspectFrequency;
    }

    public void setInspectFrequency(String inspectFrequency) {
        InspectFrequency = inspectFrequency;
    }

    public String getControlCabinetOP() {
        return ControlCabinetOP;
    }

    public void setControlCabinetOP(String controlCabinetOP) {
        ControlCabinetOP = controlCabinetOP;
    }

    public String getDeviceDebugRuntime() {
        return DeviceDebugRuntime;
    }

    public void setDeviceDebugRuntime(String deviceDebugRuntime) {
        DeviceDebugRuntime = deviceDebugRuntime;
    }

    public String getCompletedImg() {
        return CompletedImg;
    }

    public void setCompletedImg(String completedImg) {
        CompletedImg = completedImg;
    }

    public String getInspectTransferBillImg() {
        return InspectTransferBillImg;
    }

    public void setInspectTransferBillImg(String inspectTransferBillImg) {
        InspectTransferBillImg = inspectTransferBillImg;
    }

    public String getWarrantyStatus() {
        return WarrantyStatus;
    }

    public void setWarrantyStatus(String warrantyStatus) {
        WarrantyStatus = warrantyStatus;
    }

    public String getWarrantyStatusClass() {
        return WarrantyStatusClass;
    }

    public void setWarrantyStatusClass(String warrantyStatusClass) {
        WarrantyStatusClass = warrantyStatusClass;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<ComponentsListBean> getComponentsList() {
        return ComponentsList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes made through that list
     * show up in getComponentsList, and the other way round.
     */
    public void setComponentsList(List<ComponentsListBean> componentsList) {
        ComponentsList = componentsList;
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields as a flat sequence with no names or tags, so position alone identifies
     * each value and the Parcel constructor must read the same types in exactly this order. The
     * flags argument is not consulted. Adding a field means adding its write here and its read
     * there at matching positions; otherwise every value after that point is read from the wrong
     * place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; Parcel records a null string distinctly, so readString returns null
        // for it on the other side.
        dest.writeString(this.Number);
        dest.writeString(this.CustomerContact);
        dest.writeString(this.CustomerTelephone);
        dest.writeString(this.DistanceTxt);
        dest.writeString(this.Distance);
        dest.writeString(this.CustomerMail);
        dest.writeString(this.CustomerArea);
        dest.writeString(this.CustomerAddress);
        dest.writeString(this.SerialNumber2);
        dest.writeString(this.ContactID);
        dest.writeString(this.Contact);
        dest.writeString(this.Telephone);
        dest.writeString(this.Area);
        dest.writeString(this.Address);
        // These two doubles, and GuaranteedState and WarrantyPeriod below, are the only numeric
        // values; each must be read back with readDouble or readInt at the same spot, or the
        // strings after it are read from the wrong bytes.
        dest.writeDouble(this.Longitude);
        dest.writeDouble(this.Latitude);
        dest.writeString(this.CategoryID);
        dest.writeString(this.CreateTime);
        dest.writeString(this.CustomerID);
        dest.writeString(this.CustomerName);
        dest.writeInt(this.GuaranteedState);
        dest.writeString(this.ID);
        dest.writeString(this.ManufactureDate);
        dest.writeString(this.ProductBrand);
        dest.writeString(this.ProductID);
        dest.writeString(this.ProductName);
        dest.writeString(this.ProductNumber);
        dest.writeString(this.ProductType);
        dest.writeString(this.PurchaseDate);
        dest.writeString(this.PurchasePrice);
        dest.writeString(this.Remark);
        dest.writeString(this.SerialNumber);
        dest.writeString(this.ServiceSpaceID);
        dest.writeString(this.WarrantyEnd);
        dest.writeInt(this.WarrantyPeriod);
        dest.writeString(this.WarrantyPeriodName);
        dest.writeString(this.WarrantyStart);
        dest.writeString(this.SerialNumber1);
        dest.writeString(this.DeviceName);
        dest.writeString(this.DeviceDetail);
        dest.writeString(this.DeviceInstallPerson);
        dest.writeString(this.DebugPerson);
        dest.writeString(this.InspectPerson);
        dest.writeString(this.InspectFrequency);
        dest.writeString(this.ControlCabinetOP);
        dest.writeString(this.DeviceDebugRuntime);
        dest.writeString(this.CompletedImg);
        dest.writeString(this.InspectTransferBillImg);
        dest.writeString(this.WarrantyStatus);
        dest.writeString(this.WarrantyStatusClass);
        // Booleans go as a byte, 1 for true and 0 for false, matching the readByte() != 0 check in
        // the constructor.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        // The strings from Name to AreaFormat follow isChecked because that is where they sit in
        // the field list; ComponentsList and ProductImgUrl, declared between them, are skipped.
        dest.writeString(this.Name);
        dest.writeString(this.AreaAddress);
        dest.writeString(this.Title);
        dest.writeString(this.ImgUrl);
        dest.writeString(this.Content1);
        dest.writeString(this.Content2);
        dest.writeString(this.AreaFormat);
        // Same 1 or 0 byte encoding as isChecked, with the cast applied to the whole conditional
        // instead of to each branch; both forms give the same byte.
        dest.writeByte((byte) (this.IsInfoWindow ? 1 : 0));
    }

    /**
     * Rebuilds an instance by reading the values back in the order writeToParcel wrote them; it
     * cannot check types or counts, so any mismatch may fill fields with wrong values or make a
     * later read fail. Being protected, it is reached from outside the package and subclasses only
     * through CREATOR.
     */
    protected ProductInfo(Parcel in) {
        this.Number = in.readString();
        this.CustomerContact = in.readString();
        this.CustomerTelephone = in.readString();
        this.DistanceTxt = in.readString();
        this.Distance = in.readString();
        this.CustomerMail = in.readString();
        this.CustomerArea = in.readString();
        this.CustomerAddress = in.readString();
        this.SerialNumber2 = in.readString();
        this.ContactID = in.readString();
        this.Contact = in.readString();
        this.Telephone = in.readString();
        this.Area = in.readString();
        this.Address = in.readString();
        this.Longitude = in.readDouble();
        this.Latitude = in.readDouble();
        this.CategoryID = in.readString();
        this.CreateTime = in.readString();
        this.CustomerID = in.readString();
        this.CustomerName = in.readString();
        this.GuaranteedState = in.readInt();
        this.ID = in.readString();
        this.ManufactureDate = in.readString();
        this.ProductBrand = in.readString();
        this.ProductID = in.readString();
        this.ProductName = in.readString();
        this.ProductNumber = in.readString();
        this.ProductType = in.readString();
        this.PurchaseDate = in.readString();
        this.PurchasePrice = in.readString();
        this.Remark = in.readString();
        this.SerialNumber = in.readString();
        this.ServiceSpaceID = in.readString();
        this.WarrantyEnd = in.readString();
        this.WarrantyPeriod = in.readInt();
        this.WarrantyPeriodName = in.readString();
        this.WarrantyStart = in.readString();
        this.SerialNumber1 = in.readString();
        this.DeviceName = in.readString();
        this.DeviceDetail = in.readString();
        this.DeviceInstallPerson = in.readString();
        this.DebugPerson = in.readString();
        this.InspectPerson = in.readString();
        this.InspectFrequency = in.readString();
        this.ControlCabinetOP = in.readString();
        this.DeviceDebugRuntime = in.readString();
        this.CompletedImg = in.readString();
        this.InspectTransferBillImg = in.readString();
        this.WarrantyStatus = in.readString();
        this.WarrantyStatusClass = in.readString();
        // Any nonzero byte counts as true: the 1 written for true gives 1 != 0, which is true, and
        // a 0 gives false.
        this.isChecked = in.readByte() != 0;
        this.Name = in.readString();
        this.AreaAddress = in.readString();
        this.Title = in.readString();
        this.ImgUrl = in.readString();
        this.Content1 = in.readString();
        this.Content2 = in.readString();
        this.AreaFormat = in.readString();
        this.IsInfoWindow = in.readByte() != 0;
    }

    /**
     * The Parcelable contract needs this public static field named CREATOR; Android looks it up by
     * that name when unparceling, for example from an Intent extra, so renaming or removing it
     * stops ProductInfo being read from a Parcel.
     */
    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the 59 values from the Parcel's
            // current position.
            return new ProductInfo(source);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the caller fills it, as
            // when a typed array of these objects is read from a Parcel.
            return new ProductInfo[size];
        }
    };
}
