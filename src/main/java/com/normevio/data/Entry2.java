package com.normevio.data;

/**
 * Supertype of the beans that util.JSONParser fills by reflection: it sets each declared field
 * through the setter of the same name.
 */
public class Entry2 {
}
