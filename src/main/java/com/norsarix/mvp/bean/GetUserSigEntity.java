package com.norsarix.mvp.bean;

public class GetUserSigEntity extends BaseEntity {
}
