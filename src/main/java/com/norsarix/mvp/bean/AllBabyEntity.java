package com.norsarix.mvp.bean;

public class AllBabyEntity extends BaseEntity {
}
