package com.norsarix.mvp.bean;

public class QRCodeEntity extends BaseEntity {
}
