package com.elneto.esh.domain;

/*
* 配件权限
* */
public class AccessoryPermissions {
}
