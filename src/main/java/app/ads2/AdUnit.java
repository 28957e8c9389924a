/*
 * Lists the ad placements, each pairing an ad unit id with a lookup key and a kind code. byKey
 * resolves keys, and the manager reaches fallback placements by appending "_1" or "_2" to a
 * primary key.
 */
package app.ads2;

/**
 * 统一管理所有 Ad Unit Id
 */
public enum AdUnit {
    //主界面banner
    MAIN_BANNER("YOUR_MAIN_BANNER_AD_UNIT_ID", "CHAT_BANNER", 5),
    CHAT_REWARDED("YOUR_CHAT_REWARDED_AD_UNIT_ID", "CHAT_REWARDED", 3),
    //聊天界面广告
    CHAT_INSERT("YOUR_CHAT_INSERT_AD_UNIT_ID", "CHAT_INSERT", 2),
    // 聊天界面广告的备用id
    CHAT_INSERT_1("YOUR_CHAT_INSERT_1_AD_UNIT_ID", "CHAT_INSERT_1", 2),
    CHAT_INSERT_2("YOUR_CHAT_INSERT_2_AD_UNIT_ID", "CHAT_INSERT_2", 2),
    // 后台返回广告
    OPEN_BACKGROUND("YOUR_OPEN_BACKGROUND_AD_UNIT_ID", "OPEN_BACKGROUND", 4);

    public String unitId;
    public String key;
    /**
     * 2 : 插屏广告； 3：激励广告； 4：开屏广告； 5：Banner广告
     */
    public int kind;

    AdUnit(String unitId, String key, int kind) {
        this.unitId = unitId;
        this.key = key;
        this.kind = kind;
    }

    /**
     * Returns only the four primary placements; the CHAT_INSERT_1 and CHAT_INSERT_2 fallbacks are
     * left out.
     */
    public static AdUnit[] all() {
        return new AdUnit[] {
                MAIN_BANNER,CHAT_REWARDED,CHAT_INSERT,OPEN_BACKGROUND
        };
    }

    /**
     * Scans every constant in order and returns null when no key matches, which includes a null
     * argument.
     */
    public static AdUnit byKey(String key) {
        for (AdUnit value : AdUnit.values()) {
            if (value.key.equals(key)) {
                return value;
            }
        }
        return null;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getKey() {
        return key;
    }

    public int getKind() {
        return kind;
    }
}
