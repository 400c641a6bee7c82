package com.zenratia.findmycar.exit;

/**
 * Both fields default to empty strings, never null.
 */
public class AdStaticLink {

    //reklamlarindir uygulama adi
    public String ad_name="";

    //reklamlarin bulundugu linkler
    public String ad_link="";
}
