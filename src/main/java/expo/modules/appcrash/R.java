package expo.modules.appcrash;

public final class R {
  private R() {}
}
