package com.landafen.makeupcore.bean;

import java.io.Serializable;

/** Parameters that a web page hands to the camera. */
public class H5Param implements Serializable {
}
