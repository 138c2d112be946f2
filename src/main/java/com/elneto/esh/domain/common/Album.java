package com.elneto.esh.domain.common;

/**
 * One album (bucket) of the device's gallery: its name and the path of its newest picture.
 */
public class Album {
    public String name;
    public String cover;

    public Album(String name, String cover) {
        this.name = name;
        this.cover = cover;
    }
}
