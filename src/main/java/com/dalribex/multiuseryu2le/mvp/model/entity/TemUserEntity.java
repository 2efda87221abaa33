/*
 * Carries one user of the sell relationship between screens. It can be built empty or rebuilt from
 * a Parcel. writeToParcel and the Parcel constructor must read and write the same fields in the
 * same order, and CREATOR is how Android rebuilds it on the receiving side.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user in the sell relationship (dealer or client). Passed to other screens as Parcelable under
 * "user". Parcel order: id, name, nickname, login_name, phone.
 */
public class TemUserEntity implements Parcelable {

    private int id;
    private String name;
    private String nickname;
    private String login_name;
    private String phone;

    /**
     * Leaves id at 0 and every string null; nothing here fills them.
     */
    public TemUserEntity() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogin_name() {
        return login_name;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any reorder here must be mirrored in the Parcel constructor, or each field reads
        // another's bytes.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nickname);
        dest.writeString(this.login_name);
        dest.writeString(this.phone);
    }

    /**
     * Reads back in write order: one int, then four strings, any of which may be null.
     */
    protected TemUserEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.nickname = in.readString();
        this.login_name = in.readString();
        this.phone = in.readString();
    }

    public static final Creator<TemUserEntity> CREATOR = new Creator<TemUserEntity>() {
        @Override
        public TemUserEntity createFromParcel(Parcel source) {
            return new TemUserEntity(source);
        }

        @Override
        public TemUserEntity[] newArray(int size) {
            return new TemUserEntity[size];
        }
    };
}
