/*
 * Loads key/value resource tables by instantiating classes whose names are a base name plus
 * language, country and variant suffixes, and serves lookups from a static cache. loadBundle makes
 * each class it loads the parent of the next one, so lookup falls back from the most specific
 * table to the base table. getObject and getString are the entry points: they check the bundles
 * map, load the bundle on a miss, and return the caller's default when nothing is found or a step
 * fails.
 */
package net.sysarel.j2megui.common;

import java.util.Hashtable;

import unnamed.LocaleInfo;
import unnamed.Logger;

/**
 * <p>Title: ResourceBundle.java</p>
 *
 * <p>Description: A simplified version of java.util.ResourceBundle for J2ME</p>
 *
 */

abstract public class ResourceBundle {

    private static Logger logger = Logger.getLogger(ResourceBundle.class);

    /**
     * Keyed by base bundle name. Each successful loadBundleClass in a chain overwrites the same
     * key, so the entry ends up holding the most specific bundle that loaded.
     */
    public static Hashtable bundles = new Hashtable();
    public ResourceBundle parent = null;

    public Hashtable table = new Hashtable();

    /**
     * getContents is a subclass override called during construction, so it must not rely on
     * subclass instance fields. Each row is {key, value}, and a later row with the same key
     * replaces an earlier one. A null key or value makes Hashtable.put throw.
     */
    public ResourceBundle () {
        Object[][] c = getContents();
        if (c != null) {
            for (int i = 0; i < c.length; i++) {
                put(c[i][0], c[i][1]);
            }
        }
    }

    public void put (Object key, Object value) {
        table.put(key, value);
    }

    public abstract Object[][] getContents ();

    /**
     * Returns null and caches nothing on any failure: no class of that name, a class that is not a
     * ResourceBundle, or no public no-argument constructor.
     */
    public static ResourceBundle loadBundleClass (String bundleName, String className, ResourceBundle parent) {
        ResourceBundle b = null;
        try {
            b = (ResourceBundle)Class.forName(className).newInstance();
            if (parent != null) {
                b.setParent(parent);
            }
            bundles.put(bundleName, b);
        } catch (Exception e) {
            return null;
        }
        return b;
    }

    public static ResourceBundle loadBundle (String bundleName) {
        ResourceBundle base = loadBundleClass(bundleName, bundleName, null);
        ResourceBundle bundle = base;
        // Example: with base a.B, language "de" and country "AT", the classes tried are a.B, then
        // a.B_de, then a.B_de_AT. If a.B_de_AT fails, the result is a.B_de with parent a.B.
        String lang = LocaleInfo.getCurrent().getLanguage();
        if (lang != null)
        {
            lang = lang.replace('-', '_');
            String langResBundleName = bundleName + '_' + lang;
            // a failed load keeps the most specific bundle found so far
            ResourceBundle loaded = loadBundleClass(bundleName, langResBundleName, bundle);
            bundle = (loaded == null) ? bundle : loaded;

            String country = LocaleInfo.getCurrent().getCountry();
            if ((country != null) && (country.length() > 0))
            {
                String isoCountryResBundleName = langResBundleName + '_';
                loaded = loadBundleClass(bundleName, isoCountryResBundleName += country, bundle);
                bundle = (loaded == null) ? bundle : loaded;

                String variant = LocaleInfo.getCurrent().getVariant();
                if ((variant != null) && (variant.length() > 0)) {
                    loaded = loadBundleClass(bundleName, isoCountryResBundleName + '_' + variant, bundle);
	                bundle = (loaded == null) ? bundle : loaded;
                }
            }
        }
        return bundle;
    }

    public void setParent (ResourceBundle p) {
        this.parent = p;
    }

    /**
     * A failed load is not cached, so each later call for that name tries the load again.
     */
    public static synchronized Object getObject (String bundleName, String key, Object defaultValue) {
        Object b = bundles.get(bundleName);
        if (b == null) {
            try {
                b = loadBundle(bundleName);
            } catch (Exception e) {
            }
            if (b == null) {
                return defaultValue;
            }
        }
        Object o = defaultValue;
        try {
            o = ((ResourceBundle)b).lookup(key);
        } catch (Throwable e) {
        }
        if (o == null) {
            o = defaultValue;
        }
        return o;
    }

    public static String getString (String bundleName, String key, String defaultValue) {
        // If the value found is not a String, this cast throws ClassCastException, which is not
        // caught here.
        return (String)getObject(bundleName, key, defaultValue);
    }

    /**
     * Checks this table first, then each parent in turn. Returns the first non-null value, or null
     * if no bundle in the chain has the key.
     */
    public Object lookup (String key) {
        Object o = null;
        try {
	        if (table != null) {
				o = table.get(key);
			}
        } catch (Throwable e) {
        }
        if (o == null) {
            if (parent != null) {
                return parent.lookup(key);
            }   
        }
        return o;
    }
}
