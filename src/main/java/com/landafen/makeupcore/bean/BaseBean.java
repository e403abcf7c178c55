package com.landafen.makeupcore.bean;

import java.io.Serializable;

/** Base of the beans read from JSON. */
public class BaseBean implements Serializable {
}
