package iptv.iron.com.ironiptv.Model;

/**
 * A live TV category. The server sends it with the same JSON keys, "id", "nom" and "image", as a
 * VOD category, so it takes CategorieVOD's fields and getters.
 */
public class Categorie extends CategorieVOD {
}
