package net;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.sandrohc.schematic4j.nbt.io.NBTUtil;
import net.sandrohc.schematic4j.nbt.tag.CompoundTag;

/**
 * Reads an MCEdit .schematic file: gzipped NBT whose root compound holds the short tags Width,
 * Height and Length and the byte arrays Blocks and Data (index (y*Length+z)*Width+x).
 */
public class Schematic {

	private static CompoundTag read(String path) {
		try {
			return (CompoundTag) NBTUtil.Reader.read().from(path).getTag();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** {width, height, length} */
	public static short[] getXYZLength(String path) {
		CompoundTag root = read(path);
		return new short[] { root.getShort("Width"), root.getShort("Height"), root.getShort("Length") };
	}

	public static byte[] getBlocks(String path) {
		return read(path).getByteArray("Blocks");
	}

	public static byte[] getData(String path) {
		return read(path).getByteArray("Data");
	}
}
