package com.norsarix.mvp.bean;

public class MessageCountEntity extends BaseEntity {
}
