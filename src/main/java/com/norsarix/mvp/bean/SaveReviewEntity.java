package com.norsarix.mvp.bean;

public class SaveReviewEntity extends BaseEntity {
}
