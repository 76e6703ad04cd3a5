package com.torteren.smallwoldproject.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * The picture of a numeric picture code (APP_vercode): digits drawn from a 5x7 dot font, with a
 * little noise, as PNG. Needs no system fonts.
 */
final class Captcha {
    private static final String[] DIGITS = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11111000100010000010000011000101110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"};
    private static final int SCALE = 5;

    private Captcha() {
    }

    static byte[] png(String digits, Random random) throws IOException {
        int w = (digits.length() * 7 + 3) * SCALE;
        int h = 11 * SCALE;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, random.nextInt(12) == 0 ? 0xC8CCD4 : 0xF2F4F7);
            }
        }
        for (int i = 0; i < digits.length(); i++) {
            String glyph = DIGITS[digits.charAt(i) - '0'];
            int left = (2 + i * 7) * SCALE;
            int top = (2 + random.nextInt(2)) * SCALE;
            int color = new int[]{0x2D5BD7, 0xD7452D, 0x2D9B4E, 0x8A2DD7}[random.nextInt(4)];
            for (int p = 0; p < 35; p++) {
                if (glyph.charAt(p) != '1') continue;
                for (int dy = 0; dy < SCALE; dy++) {
                    for (int dx = 0; dx < SCALE; dx++) {
                        image.setRGB(left + (p % 5) * SCALE + dx, top + (p / 5) * SCALE + dy, color);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
