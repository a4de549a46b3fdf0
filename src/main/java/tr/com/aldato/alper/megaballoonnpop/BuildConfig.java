package tr.com.aldato.alper.megaballoonnpop;

public final class BuildConfig {

    public static final boolean DEBUG = false;

}
