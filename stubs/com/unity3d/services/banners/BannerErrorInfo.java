package com.unity3d.services.banners;

/** Stand-in for the Unity banner's failure report. */
public class BannerErrorInfo {
    public String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
