package com.norsarix.mvp.bean;

public class EvaluatedDetailsEntity extends BaseEntity {
}
