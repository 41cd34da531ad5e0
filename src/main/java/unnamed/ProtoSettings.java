/*
 * A protobuf-lite style message whose constructor sets the defaults: an empty payload, mode 1,
 * ratio 0.75 and enabled true. dynamicMethod answers framework requests by code: 1 yields byte 1,
 * 3 a message info over the default instance, 4 a new instance, 5 a holder of the default, and 6
 * the default itself. Any other code yields null.
 */
package unnamed;

public final class ProtoSettings extends ProtoMessageBase implements ProtoMessageLite {
   private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
   private int bitField;
   private PageList pages;
   private PayloadData payload;
   private int mode;
   private float ratio;
   private boolean enabled;

   public ProtoSettings() {
      this.payload = PayloadData.EMPTY;
      this.mode = 1;
      this.ratio = (float)0.75;
      this.enabled = true;
   }

   @Override
   public final Object dynamicMethod(int method, ProtoMessageBase message) {
      switch (method) {
         case 1:
            return (byte) 1;
         case 3:
            return new RawMessageInfo(
               DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""}
            );
         case 4:
            return new ProtoSettings();
         case 5:
            return new DefaultInstanceHolder(DEFAULT_INSTANCE);
         case 6:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   static {
      // Runs after DEFAULT_INSTANCE is created above and registers that shared instance as the
      // default for this class.
      registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
   }
}
