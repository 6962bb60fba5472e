// Stand-in for the backend's files: test plates (PNG), hearing clips (WAV) and result PDFs, all made here in memory.
package com.lorratia.sim.stub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class StubMedia {
    private StubMedia() {
    }

    /** Seven-segment masks (a b c d e f g as bits 0..6) for the digits 0..9. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** A dotted colour plate showing the digits, like a colour-vision plate: 120 x 80 pixels. */
    static byte[] plate(String digits) throws IOException {
        int w = 120, h = 80, dw = 22, dh = 40, gap = 8;
        boolean[] mask = new boolean[w * h];
        int x0 = (w - digits.length() * (dw + gap) + gap) / 2, y0 = (h - dh) / 2;
        for (int i = 0; i < digits.length(); i++) {
            int seg = SEGMENTS[Math.max(0, Character.digit(digits.charAt(i), 10))];
            int x = x0 + i * (dw + gap), t = 6, mid = y0 + dh / 2 - t / 2;
            if ((seg & 1) != 0) fill(mask, w, x, y0, dw, t);
            if ((seg & 2) != 0) fill(mask, w, x + dw - t, y0, t, dh / 2);
            if ((seg & 4) != 0) fill(mask, w, x + dw - t, y0 + dh / 2, t, dh / 2);
            if ((seg & 8) != 0) fill(mask, w, x, y0 + dh - t, dw, t);
            if ((seg & 16) != 0) fill(mask, w, x, y0 + dh / 2, t, dh / 2);
            if ((seg & 32) != 0) fill(mask, w, x, y0, t, dh / 2);
            if ((seg & 64) != 0) fill(mask, w, x, mid, dw, t);
        }
        int[] rgb = new int[w * h];
        java.util.Arrays.fill(rgb, 0xFFFFFF);
        int cell = 5, n = 0;
        for (int cy = 0; cy < h; cy += cell) {
            for (int cx = 0; cx < w; cx += cell) {
                boolean figure = mask[Math.min(h - 1, cy + 2) * w + Math.min(w - 1, cx + 2)];
                int shade = (n++ * 37) % 3;
                int colour = figure ? new int[]{0xE0702A, 0xD9552B, 0xEE8A3C}[shade] : new int[]{0x7BAA4B, 0x9CBF5A, 0x6E9A3E}[shade];
                for (int y = cy; y < Math.min(h, cy + cell - 1); y++)
                    for (int x = cx; x < Math.min(w, cx + cell - 1); x++) rgb[y * w + x] = colour;
            }
        }
        return png(w, h, rgb);
    }

    private static void fill(boolean[] mask, int w, int x, int y, int fw, int fh) {
        for (int j = y; j < y + fh; j++) for (int i = x; i < x + fw; i++) mask[j * w + i] = true;
    }

    private static byte[] png(int w, int h, int[] rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int p = rgb[y * w + x];
                raw.write(p >> 16);
                raw.write(p >> 8);
                raw.write(p);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(header);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** A mono 8 kHz 8-bit WAV with the given number of short 880 Hz beeps. */
    static byte[] beeps(int count) {
        int rate = 8000, beep = rate * 15 / 100, pause = rate / 4, lead = rate / 5;
        int samples = lead + count * (beep + pause);
        byte[] pcm = new byte[samples];
        java.util.Arrays.fill(pcm, (byte) 128);
        for (int b = 0; b < count; b++) {
            int start = lead + b * (beep + pause);
            for (int i = 0; i < beep; i++) pcm[start + i] = (byte) (128 + 90 * Math.sin(2 * Math.PI * 880 * i / rate));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        try {
            d.writeBytes("RIFF");
            d.writeInt(Integer.reverseBytes(36 + samples));
            d.writeBytes("WAVEfmt ");
            d.writeInt(Integer.reverseBytes(16));
            d.writeShort(Short.reverseBytes((short) 1));
            d.writeShort(Short.reverseBytes((short) 1));
            d.writeInt(Integer.reverseBytes(rate));
            d.writeInt(Integer.reverseBytes(rate));
            d.writeShort(Short.reverseBytes((short) 1));
            d.writeShort(Short.reverseBytes((short) 8));
            d.writeBytes("data");
            d.writeInt(Integer.reverseBytes(samples));
            d.write(pcm);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A one-page A4 PDF: the first line as a title, the rest as body text (Helvetica, Latin-1). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 15 Tf 50 790 Td 20 TL (" + esc(lines.get(0)) + ") Tj /F1 11 Tf T* T*\n");
        for (String line : lines.subList(1, lines.size())) text.append('(').append(esc(line)).append(") Tj T*\n");
        text.append("ET");
        String content = text.toString();
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "\nendstream"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String esc(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : (s == null ? "" : s).toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\').append(c);
            else b.append(c < 32 || c > 255 ? '?' : c);
        }
        return b.toString();
    }
}
