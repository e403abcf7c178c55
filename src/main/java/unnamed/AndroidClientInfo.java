/*
 * Immutable value holder for twelve nullable Android device and build attributes. Each is stored
 * once in the constructor and returned unchanged by the ClientInfo getters. equals compares field
 * by field against any ClientInfo, hashCode folds the same twelve fields in declaration order, and
 * toString lists them all.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class AndroidClientInfo extends ClientInfo {

  /**
   * Boxed, so it can hold null where a primitive int could not.
   */
  public final Integer sdkVersion;

  public final String model;

  public final String hardware;

  public final String device;

  public final String product;

  public final String osBuild;

  public final String manufacturer;

  public final String fingerprint;

  public final String locale;

  public final String country;

  public final String mccMnc;

  public final String applicationBuild;

  /**
   * Stores each argument as given, with no validation; any of them may be null.
   */
  public AndroidClientInfo(
      @Nullable Integer sdkVersion,
      @Nullable String model,
      @Nullable String hardware,
      @Nullable String device,
      @Nullable String product,
      @Nullable String osBuild,
      @Nullable String manufacturer,
      @Nullable String fingerprint,
      @Nullable String locale,
      @Nullable String country,
      @Nullable String mccMnc,
      @Nullable String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  /**
   * Each getter returns the stored field directly, so repeated calls give the same reference.
   */
  @Nullable
  @Override
  public final Integer getSdkVersion() {
    return sdkVersion;
  }

  @Nullable
  @Override
  public final String getModel() {
    return model;
  }

  @Nullable
  @Override
  public final String getHardware() {
    return hardware;
  }

  @Nullable
  @Override
  public final String getDevice() {
    return device;
  }

  @Nullable
  @Override
  public final String getProduct() {
    return product;
  }

  @Nullable
  @Override
  public final String getOsBuild() {
    return osBuild;
  }

  @Nullable
  @Override
  public final String getManufacturer() {
    return manufacturer;
  }

  @Nullable
  @Override
  public final String getFingerprint() {
    return fingerprint;
  }

  @Nullable
  @Override
  public final String getLocale() {
    return locale;
  }

  @Nullable
  @Override
  public final String getCountry() {
    return country;
  }

  @Nullable
  @Override
  public final String getMccMnc() {
    return mccMnc;
  }

  @Nullable
  @Override
  public final String getApplicationBuild() {
    return applicationBuild;
  }

  @Override
  public final String toString() {
    // A null field prints as the text null, because string concatenation converts it that way.
    return "AndroidClientInfo{"
        + "sdkVersion="
        + sdkVersion
        + ", model="
        + model
        + ", hardware="
        + hardware
        + ", device="
        + device
        + ", product="
        + product
        + ", osBuild="
        + osBuild
        + ", manufacturer="
        + manufacturer
        + ", fingerprint="
        + fingerprint
        + ", locale="
        + locale
        + ", country="
        + country
        + ", mccMnc="
        + mccMnc
        + ", applicationBuild="
        + applicationBuild
        + "}";
  }

  /**
   * Accepts any ClientInfo, not only this class, and reads the other side through its getters.
   * Another implementation that returns the same twelve values therefore compares equal.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClientInfo) {
      ClientInfo that = (ClientInfo) o;
      // A field matches when both sides are null, or when this side's equals accepts the other's
      // value. The chain stops at the first mismatch because && short-circuits.
      return (this.sdkVersion == null
              ? that.getSdkVersion() == null
              : this.sdkVersion.equals(that.getSdkVersion()))
          && (this.model == null ? that.getModel() == null : this.model.equals(that.getModel()))
          && (this.hardware == null
              ? that.getHardware() == null
              : this.hardware.equals(that.getHardware()))
          && (this.device == null
              ? that.getDevice() == null
              : this.device.equals(that.getDevice()))
          && (this.product == null
              ? that.getProduct() == null
              : this.product.equals(that.getProduct()))
          && (this.osBuild == null
              ? that.getOsBuild() == null
              : this.osBuild.equals(that.getOsBuild()))
          && (this.manufacturer == null
              ? that.getManufacturer() == null
              : this.manufacturer.equals(that.getManufacturer()))
          && (this.fingerprint == null
              ? that.getFingerprint() == null
              : this.fingerprint.equals(that.getFingerprint()))
          && (this.locale == null
              ? that.getLocale() == null
              : this.locale.equals(that.getLocale()))
          && (this.country == null
              ? that.getCountry() == null
              : this.country.equals(that.getCountry()))
          && (this.mccMnc == null
              ? that.getMccMnc() == null
              : this.mccMnc.equals(that.getMccMnc()))
          && (this.applicationBuild == null
              ? that.getApplicationBuild() == null
              : this.applicationBuild.equals(that.getApplicationBuild()));
    }
    // Reached for null and for objects that are not a ClientInfo.
    return false;
  }

  /**
   * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
   * the field's hash, using 0 for null. Overflow wraps silently under int arithmetic, which keeps
   * every step in range.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // For example, with sdkVersion 30 the value becomes 1000003 ^ 30 = 1000029, since an Integer's
    // hash is the value itself.
    h$ ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (model == null) ? 0 : model.hashCode();
    h$ *= 1000003;
    h$ ^= (hardware == null) ? 0 : hardware.hashCode();
    h$ *= 1000003;
    h$ ^= (device == null) ? 0 : device.hashCode();
    h$ *= 1000003;
    h$ ^= (product == null) ? 0 : product.hashCode();
    h$ *= 1000003;
    h$ ^= (osBuild == null) ? 0 : osBuild.hashCode();
    h$ *= 1000003;
    h$ ^= (manufacturer == null) ? 0 : manufacturer.hashCode();
    h$ *= 1000003;
    h$ ^= (fingerprint == null) ? 0 : fingerprint.hashCode();
    h$ *= 1000003;
    h$ ^= (locale == null) ? 0 : locale.hashCode();
    h$ *= 1000003;
    h$ ^= (country == null) ? 0 : country.hashCode();
    h$ *= 1000003;
    h$ ^= (mccMnc == null) ? 0 : mccMnc.hashCode();
    h$ *= 1000003;
    // Because every step multiplies before it XORs, swapping the values of two fields generally
    // changes the hash.
    h$ ^= (applicationBuild == null) ? 0 : applicationBuild.hashCode();
    return h$;
  }
}
