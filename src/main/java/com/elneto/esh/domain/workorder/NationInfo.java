/*
 * Groups country and region entries under a heading letter, each entry holding a code, a Chinese
 * name, a name, a dialling code and a pinyin string. getSection derives an index heading for an
 * entry from its pinyin, so a list can be grouped by the first letter. Entries can be passed
 * between Android components as Parcelable, writing and reading their five strings in one fixed
 * order; the outer group class is not Parcelable.
 */
package com.elneto.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 国家/地区
 */

public class NationInfo {

    /**
     * Heading of this group; nothing here checks it against the getSection results of the entries
     * in country.
     */
    private String letter;
    private List<NationNameInfo> country;

    public List<NationNameInfo> getCountry() {
        return country;
    }

    public String getLetter() {
        return letter;
    }

    public void setCountry(List<NationNameInfo> country) {
        this.country = country;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public static class NationNameInfo implements Parcelable {
        private String code;
        private String cn;
        private String name;
        private String dial;
        private String pinyin;


        public String getCn() {
            return cn;
        }

        public String getCode() {
            return code;
        }

        public String getDial() {
            return dial;
        }

        public String getName() {
            return name;
        }

        public String getPinyin() {
            return pinyin;
        }

        /**
         * Derives the heading from the first character of pinyin. Null or empty pinyin gives "#".
         * A Latin letter gives its upper case, so "beijing" gives "B". A first character of "定" or
         * "热" makes the whole pinyin string the heading, and any other first character, such as a
         * digit, leaves "#".
         */
        public String getSection() {
            String section = "#";
            if (TextUtils.isEmpty(pinyin)) {
                return section;
            }

            String letter = pinyin.substring(0, 1);
            // Matches exactly one ASCII letter; the pattern is compiled again on each call.
            Pattern pattern = Pattern.compile("[a-zA-Z]");
            Matcher matcher = pattern.matcher(letter);
            if (!matcher.matches()) {
                if (TextUtils.equals(letter, "定")) {
                    section = pinyin;
                } else if (TextUtils.equals(letter, "热")) {
                    section = pinyin;
                }
            } else {
                // Upper-casing puts "b..." and "B..." under the same heading "B".
                section = letter.toUpperCase();
            }

            return section;
        }


        public void setCn(String cn) {
            this.cn = cn;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDial(String dial) {
            this.dial = dial;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor reads these five strings back in this same order: code, cn,
            // name, dial, pinyin.
            dest.writeString(this.code);
            dest.writeString(this.cn);
            dest.writeString(this.name);
            dest.writeString(this.dial);
            dest.writeString(this.pinyin);
        }

        public NationNameInfo() {
        }

        protected NationNameInfo(Parcel in) {
            this.code = in.readString();
            this.cn = in.readString();
            this.name = in.readString();
            this.dial = in.readString();
            this.pinyin = in.readString();
        }

        public static final Parcelable.Creator<NationNameInfo> CREATOR = new Parcelable.Creator<NationNameInfo>() {
            @Override
            public NationNameInfo createFromParcel(Parcel source) {
                return new NationNameInfo(source);
            }

            @Override
            public NationNameInfo[] newArray(int size) {
                return new NationNameInfo[size];
            }
        };
    }


}
