package com.norsarix.mvp.bean;

public class OssBean extends BaseEntity {
}
