package com.dallevex.sdk;

@SuppressWarnings({"PMD", "checkstyle:all"})
public final class R {
  @SuppressWarnings({"PMD", "checkstyle:all"})
  public static final class string {
    // @formatter:off
    public static final int app_name = 0x7f110021;
    // @formatter:on

    private string() {}
  }

  @SuppressWarnings({"PMD", "checkstyle:all"})
  public static final class raw {
    // @formatter:off
    public static final int dome = 0x7f100000;

    public static final int omx_hevc_config = 0x7f100002;

    public static final int per_pixel_fragment_shader = 0x7f100003;

    public static final int per_pixel_fragment_shader_bitmap = 0x7f100004;

    public static final int per_pixel_vertex_shader = 0x7f100005;

    public static final int quad2d = 0x7f100006;

    public static final int sphere = 0x7f100007;
    // @formatter:on

    private raw() {}
  }

  private R() {}
}
