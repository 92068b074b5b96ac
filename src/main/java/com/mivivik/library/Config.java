package com.mivivik.library;

/**
 * Application configuration
 */
public class Config {

    // Project configuration
    public static final String DYNAMIC_LINK_SCHEMA = "https://shop.example";

}
