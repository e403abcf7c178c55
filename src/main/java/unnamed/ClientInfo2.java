/*
 * Immutable value pairing a client type with Android client info, with null-safe equality and
 * hashing over both fields.
 */
package unnamed;

public final class ClientInfo2 extends SdkContext {
   public final Source clientType;
   public final ClientInfo androidClientInfo;

   public ClientInfo2(SdkContext.Source clientType, ClientInfo androidClientInfo) {
      this.clientType = clientType;
      this.androidClientInfo = androidClientInfo;
   }

   @Override
   public final Source getClientType() {
      return this.clientType;
   }

   @Override
   public final ClientInfo getAndroidClientInfo() {
      return this.androidClientInfo;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof SdkContext) {
         SdkContext other = (SdkContext)o;
         // A null field equals only a null on the other side; otherwise the field's own equals
         // decides.
         if (this.clientType == null) {
            if (other.getClientType() != null) {
               return false;
            }
         } else if (!this.clientType.equals(other.getClientType())) {
            return false;
         }

         if (this.androidClientInfo == null) {
            if (other.getAndroidClientInfo() != null) {
               return false;
            }
         } else if (!this.androidClientInfo.equals(other.getAndroidClientInfo())) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // A null field hashes as 0. The first hash is XORed and multiplied by 1000003 before the
      // second is XORed in, so swapping the two values generally changes the result.
      int hash;
      if (this.clientType == null) {
         hash = 0;
      } else {
         hash = this.clientType.hashCode();
      }

      hash = (hash ^ 1000003) * 1000003;
      int infoHash;
      if (this.androidClientInfo == null) {
         infoHash = 0;
      } else {
         infoHash = this.androidClientInfo.hashCode();
      }

      return hash ^ infoHash;
   }

   @Override
   public final String toString() {
      // The label reads "ClientInfo" and not this class's own name.
      StringBuilder builder = new StringBuilder("ClientInfo{clientType=");
      builder.append(this.clientType);
      builder.append(", androidClientInfo=");
      builder.append(this.androidClientInfo);
      builder.append("}");
      return builder.toString();
   }
}
