// Part of the CameraX stand-in (the Recorder's muxer): writes JPEG frames as an ISO base media (MP4)
// file with one Motion-JPEG video track, timescale 1 ms.
package androidx.camera.video;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Counts the frame sizes first, so the single chunk offset and the mdat size are known. It then
 * builds moov in memory and writes ftyp, mdat and moov in that order. CameraX's Recorder instead
 * encodes through MediaCodec and muxes with MediaMuxer, so its files carry a compressed video
 * stream rather than JPEG samples.
 */
final class Mp4Writer {
    private static final int[] UNITY_MATRIX = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};

    private Mp4Writer() {}

    static void write(File file, int width, int height, List<byte[]> frames, List<Long> times) throws IOException {
        int count = frames.size();
        long[] deltas = new long[count];
        for (int i = 0; i < count; i++) {
            // The last frame lasts one frame interval.
            deltas[i] = i + 1 < count ? Math.max(1, times.get(i + 1) - times.get(i)) : 33;
        }
        long duration = 0;
        for (long delta : deltas) duration += delta;

        byte[] ftyp = box("ftyp", out -> {
            out.writeBytes("isom");
            out.writeInt(0x200);
            out.writeBytes("isomiso2mp41");
        });
        int mdatPayload = 0;
        for (byte[] frame : frames) mdatPayload += frame.length;
        int firstSampleOffset = ftyp.length + 8;
        long finalDuration = duration;

        byte[] moov = box("moov", moovOut -> {
            moovOut.write(fullBox("mvhd", 0, 0, out -> {
                out.writeInt(0);
                out.writeInt(0);
                out.writeInt(1000);
                out.writeInt((int) finalDuration);
                out.writeInt(0x10000);
                out.writeShort(0x100);
                out.write(new byte[10]);
                for (int value : UNITY_MATRIX) out.writeInt(value);
                out.write(new byte[24]);
                out.writeInt(2);
            }));
            moovOut.write(box("trak", trak -> {
                trak.write(fullBox("tkhd", 0, 3, out -> {
                    out.writeInt(0);
                    out.writeInt(0);
                    out.writeInt(1);
                    out.writeInt(0);
                    out.writeInt((int) finalDuration);
                    out.write(new byte[8]);
                    out.writeShort(0);
                    out.writeShort(0);
                    out.writeShort(0);
                    out.writeShort(0);
                    for (int value : UNITY_MATRIX) out.writeInt(value);
                    out.writeInt(width << 16);
                    out.writeInt(height << 16);
                }));
                trak.write(box("mdia", mdia -> {
                    mdia.write(fullBox("mdhd", 0, 0, out -> {
                        out.writeInt(0);
                        out.writeInt(0);
                        out.writeInt(1000);
                        out.writeInt((int) finalDuration);
                        out.writeShort(0x55c4);
                        out.writeShort(0);
                    }));
                    mdia.write(fullBox("hdlr", 0, 0, out -> {
                        out.writeInt(0);
                        out.writeBytes("vide");
                        out.write(new byte[12]);
                        out.write("VideoHandler\0".getBytes(StandardCharsets.US_ASCII));
                    }));
                    mdia.write(box("minf", minf -> {
                        minf.write(fullBox("vmhd", 0, 1, out -> out.write(new byte[8])));
                        minf.write(box("dinf", dinf -> dinf.write(fullBox("dref", 0, 0, out -> {
                            out.writeInt(1);
                            out.write(fullBox("url ", 0, 1, entry -> { }));
                        }))));
                        minf.write(box("stbl", stbl -> {
                            stbl.write(fullBox("stsd", 0, 0, out -> {
                                out.writeInt(1);
                                out.write(box("jpeg", entry -> {
                                    entry.write(new byte[6]);
                                    entry.writeShort(1);
                                    entry.write(new byte[16]);
                                    entry.writeShort(width);
                                    entry.writeShort(height);
                                    entry.writeInt(0x480000);
                                    entry.writeInt(0x480000);
                                    entry.writeInt(0);
                                    entry.writeShort(1);
                                    entry.write(new byte[32]);
                                    entry.writeShort(0x18);
                                    entry.writeShort(-1);
                                }));
                            }));
                            stbl.write(fullBox("stts", 0, 0, out -> {
                                out.writeInt(count);
                                for (long delta : deltas) {
                                    out.writeInt(1);
                                    out.writeInt((int) delta);
                                }
                            }));
                            stbl.write(fullBox("stsc", 0, 0, out -> {
                                out.writeInt(1);
                                out.writeInt(1);
                                out.writeInt(count);
                                out.writeInt(1);
                            }));
                            stbl.write(fullBox("stsz", 0, 0, out -> {
                                out.writeInt(0);
                                out.writeInt(count);
                                for (byte[] frame : frames) out.writeInt(frame.length);
                            }));
                            stbl.write(fullBox("stco", 0, 0, out -> {
                                out.writeInt(1);
                                out.writeInt(firstSampleOffset);
                            }));
                        }));
                    }));
                }));
            }));
        });

        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.write(ftyp);
            out.writeInt(8 + mdatPayload);
            out.writeBytes("mdat");
            for (byte[] frame : frames) out.write(frame);
            out.write(moov);
        }
    }

    private interface Body {
        void write(DataOutputStream out) throws IOException;
    }

    private static byte[] box(String type, Body body) throws IOException {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(payload);
        body.write(out);
        out.flush();
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        DataOutputStream header = new DataOutputStream(whole);
        header.writeInt(8 + payload.size());
        header.writeBytes(type);
        payload.writeTo(header);
        header.flush();
        return whole.toByteArray();
    }

    private static byte[] fullBox(String type, int version, int flags, Body body) throws IOException {
        return box(type, out -> {
            out.writeInt((version << 24) | flags);
            body.write(out);
        });
    }
}
