package com.norsarix.utils;

/**
 * The number-ID screen's agreement line. NumIdActivity only declares a field of this type and shows
 * its agreement through VerifyRegisterAgrementView, so it has no members.
 */
public class NumIdAgrementView {
}
