package com.unity3d.services.banners;

/** Stand-in for the Unity banner's failure report. */
public class BannerErrorInfo {
    public BannerErrorInfo(String errorMessage) {
    }
}
