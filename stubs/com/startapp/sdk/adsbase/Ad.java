package com.startapp.sdk.adsbase;

/** Stand-in for the StartApp ad handed to display listeners; the stand-in SDK never makes one. */
public class Ad {
}
