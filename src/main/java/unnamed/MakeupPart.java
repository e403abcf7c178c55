/*
 * The parts are declared in an order that differs from their ids; for example, BEAUTY is -2 and
 * BlUSHER, declared after EYE with id 5, is 3. values(), and so getPartEntity, walk this
 * declaration order. Every constant reads a string from MainApplication.instance during class
 * initialisation. If that is still null, the enum fails to load with ExceptionInInitializerError
 * and stays unusable afterwards.
 */
package unnamed;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.MainApplication;

/**
 * Each entry holds a tab id, a display name, normal and pressed drawables, and a fixed statistics
 * name. Names are read from MainApplication.instance when the enum loads, so that context must
 * be set before first use.
 */
public enum MakeupPart {
   BEAUTY(-2, MainApplication.instance.getString(R.string.v3_beauty_beauty_tv), R.drawable.v3_beauty_senior_beauty_normal, R.drawable.v3_beauty_senior_beauty_press, "一键美颜"),
   FOUNDATION(1, MainApplication.instance.getString(R.string.senior_tv_foundation), R.drawable.v3_beauty_senior_foundation_normal, R.drawable.v3_beauty_senior_foundation_press, "粉底"),
   MOUTH(2, MainApplication.instance.getString(R.string.senior_tv_gloss), R.drawable.v3_beauty_senior_mouth_normal, R.drawable.v3_beauty_senior_mouth_press, "唇彩"),
   BRONZERS(6, MainApplication.instance.getString(R.string.senior_tv_features), R.drawable.v3_beauty_senior_bronzer_normal, R.drawable.v3_beauty_senior_bronzer_press, "五官立体"),
   EYEBROW(4, MainApplication.instance.getString(R.string.senior_tv_eyebrow), R.drawable.v3_beauty_senior_eyebrow_normal, R.drawable.v3_beauty_senior_eyebrow_press, "眉毛"),
   EYE(5, MainApplication.instance.getString(R.string.senior_tv_eyeshadow), R.drawable.v3_beauty_senior_eyeshade_normal, R.drawable.v3_beauty_senior_eyeshade_press, "眼影"),
   BlUSHER(3, MainApplication.instance.getString(R.string.senior_tv_blusher), R.drawable.v3_beauty_senior_blusher_normal, R.drawable.v3_beauty_senior_blusher_press, "腮红"),
   EYEPUPIL(7, MainApplication.instance.getString(R.string.senior_tv_lenses), R.drawable.v3_beauty_senior_eyepupil_normal, R.drawable.v3_beauty_senior_eyepupil_press, "美瞳"),
   ACCESSORIES(8, MainApplication.instance.getString(R.string.beauty_senior_part_accessories), R.drawable.v3_beauty_senior_accoss_normal, R.drawable.v3_beauty_senior_accoss_press, "装扮"),
   DOUBLEEYELID(9, MainApplication.instance.getString(R.string.beauty_senior_part_doubleeye), R.drawable.v3_beauty_senior_deyel_normal, R.drawable.v3_beauty_senior_deyel_press, "双眼皮"),
   EYELINE(10, MainApplication.instance.getString(R.string.senior_tv_eyeline), R.drawable.v3_beauty_senior_eyeline_normal, R.drawable.v3_beauty_senior_eyeline_press, "眼线"),
   EYELASH(11, MainApplication.instance.getString(R.string.senior_tv_eyelash), R.drawable.v3_beauty_senior_eyelasher_normal, R.drawable.v3_beauty_senior_eyelasher_press, "睫毛"),
   HAIRCOLOR(12, MainApplication.instance.getString(R.string.beauty_senior_part_hair_color), R.drawable.v3_beauty_senior_haircolor_normal, R.drawable.v3_beauty_senior_haircolor_press, "染发");

   /**
    * The ids -2 and 1 through 12 are all distinct, so getPartEntity finds at most one match.
    */
   public int id;
   /**
    * Enum constants are single objects per process, so this flag and normal, the two mutable
    * fields, are shared by every caller.
    */
   public boolean isSelect = false;
   public int normal;
   /**
    * Resolved once when the enum loads, so a later change of app locale does not update it.
    */
   public String partName;
   public int press;
   /**
    * A fixed literal, the same in every locale, unlike partName.
    */
   public String statisticName;

   private MakeupPart(int tabId, String partName, int normal, int press, String statisticName) {
      this.id = tabId;
      this.partName = partName;
      this.normal = normal;
      this.press = press;
      this.statisticName = statisticName;
   }

   /**
    * A linear scan of all thirteen parts that returns null for an unknown id. For example, 3 gives
    * BlUSHER and 0 gives null.
    */
   public static MakeupPart getPartEntity(int tabId) {
      MakeupPart[] parts = values();
      int count = parts.length;

      for (int index = 0; index < count; ++index) {
         MakeupPart part = parts[index];
         if (part.getId() == tabId) {
            return part;
         }
      }

      return null;
   }

   public final int getId() {
      return this.id;
   }

   public final boolean getIsSelect() {
      return this.isSelect;
   }

   public final int getNormal() {
      return this.normal;
   }

   public final String getPartName() {
      return this.partName;
   }

   public final int getPress() {
      return this.press;
   }

   public final String getStatisticName() {
      return this.statisticName;
   }

   public final void setIsSelect(boolean isSelect) {
      this.isSelect = isSelect;
   }

   /**
    * Replaces the normal drawable for every user of this constant; press has no setter.
    */
   public final void setNormal(int normal) {
      this.normal = normal;
   }
}
