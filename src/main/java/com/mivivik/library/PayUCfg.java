package com.mivivik.library;

/** PayU settings per build variant. */
public class PayUCfg {
    /** The shop's PayU point of sale: the production one, or PayU's sandbox for test builds. */
    public static final AppServers.Variants PosId = new AppServers.Variants("4187613", "300746", "300746");
}
