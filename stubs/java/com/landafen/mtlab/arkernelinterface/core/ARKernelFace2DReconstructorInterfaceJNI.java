package com.landafen.mtlab.arkernelinterface.core;

/** Stand-in for the AR makeup kernel SDK's 2.5D face mesh input (no vendor renderer); only handed to setNativeData. */
public class ARKernelFace2DReconstructorInterfaceJNI {
}
