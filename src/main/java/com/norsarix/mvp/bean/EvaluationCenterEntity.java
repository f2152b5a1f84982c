package com.norsarix.mvp.bean;

public class EvaluationCenterEntity extends BaseEntity {
}
