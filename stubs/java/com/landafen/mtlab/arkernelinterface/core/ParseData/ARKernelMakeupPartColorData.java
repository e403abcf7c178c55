package com.landafen.mtlab.arkernelinterface.core.ParseData;

/** Stand-in for the AR makeup kernel SDK's parsed part colour (no vendor renderer); the app only holds it. */
public class ARKernelMakeupPartColorData {
}
