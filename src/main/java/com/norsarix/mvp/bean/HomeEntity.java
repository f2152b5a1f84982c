package com.norsarix.mvp.bean;

public class HomeEntity extends BaseEntity {
}
