/*
 * Plain data holder for one listed app: its rating, icon path, title, package name, type and
 * price.
 */
package app.ads;

public final class AppInfo {
    public double rating;
    public String iconUrl;
    public String title;
    public String packageName;
    public String type;
    public String price;
}
