package iptv.iron.com.ironiptv.Model;

/**
 * Answer type that ClientApi names; no screen reads its content.
 */
public class Fav {
}
