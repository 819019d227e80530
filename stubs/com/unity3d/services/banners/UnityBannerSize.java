package com.unity3d.services.banners;

/** Stand-in for the Unity banner size, in dp. */
public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
