package com.norsarix.mvp.bean;

public class AuditEntity extends BaseEntity {
}
