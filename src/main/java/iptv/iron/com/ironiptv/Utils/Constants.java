/*
 * Holds process-wide shared values that any class can read or replace: the preferences file name
 * used by PreferenceManger, mutable login fields, server base addresses and static lists.
 */
package iptv.iron.com.ironiptv.Utils;

import iptv.iron.com.ironiptv.Model.Categorie;
import iptv.iron.com.ironiptv.Model.RealPosition;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    public static final String PREFS_NAME = "prefrences";
    public static String login = "";
    public static String password = "";
    public static  String info = "";
    public static  String fin = "";
    public static  String add = "";
    public static String CATEGORIES_BASE_URL = "http://media-portal.example/protocol/android4/";
    public static final String IMAGEBASE = "http://media-portal.example/assets/uploads/files/";
    /**
     * Stays null until some code assigns it, so readers must check it before use.
     */
    public static List<Categorie> CONSTCATEGORIES ;
    public static ArrayList<RealPosition> listOriginalIndex=new ArrayList<>();

}
