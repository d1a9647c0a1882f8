package com.dornetix;

public final class R {
  private R() {}
}
