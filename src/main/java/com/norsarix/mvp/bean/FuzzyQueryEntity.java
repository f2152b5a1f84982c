/*
 * Declares no members, so it carries only what BaseEntity defines.
 */
package com.norsarix.mvp.bean;

public class FuzzyQueryEntity extends BaseEntity {
}
