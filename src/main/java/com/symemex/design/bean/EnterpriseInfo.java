package com.symemex.design.bean;

/**
 * The enterprise of the signed-in user; the app reads none of its fields.
 */
public class EnterpriseInfo {
}
