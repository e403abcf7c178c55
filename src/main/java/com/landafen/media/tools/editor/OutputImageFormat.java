package com.landafen.media.tools.editor;

public enum OutputImageFormat {
  /**
   * YUV420 format with all Y samples found first in memory followed by all U values followed by
   * all V values. Each sample is one byte.
   */
  I420("I420"),

  /**
   * YUV420 format with all Y samples found first in memory followed by interleaved V and U values.
   * Each sample is one byte.
   */
  NV21("NV21"),

  /**
   * A JPEG encoded image.
   */
  JPEG("JPEG");
  /**
   * For every constant, the friendly name equals the constant name, so toString and name() agree.
   */
  private String friendlyName;

  private OutputImageFormat(String friendlyName) {
    this.friendlyName = friendlyName;
  }

  @Override
  public String toString() {
    return friendlyName;
  }
}
