package unnamed;

/**
* This class calculates the CRC32 checksum of input data.
*/
public class Crc32
{
	private int crc = 0;
	private static int[] CRC_TABLE = buildCrcTable();
    
	/**
	 * Table for the reflected polynomial 0xedb88320; each entry is the CRC of one byte value after
	 * eight shift steps.
	 */
	private static int[] buildCrcTable() 
	{
		int[] crcTable = new int[256];
		for (int i = 0; i < 256; i++) 
		{
			int r = i;
			for (int j = 8; --j >= 0;)
			{
				if ((r & 0x1) != 0)
					r = (r >>> 1) ^ 0xedb88320;
				else
					r >>>= 1;
			}
			crcTable[i] = r;
		}
		return crcTable;
	}

	/**
	* Returns the CRC32 data for just input read.
	*/ 
	public long getValue() { return crc & 0xffffffffl; }

	/**
	* Resets the CRC32 data.
	*/
	public void reset() { crc = 0; }

	/**
	* Adds the byte array to the data checksum.
	* @param buf the buffer.
	* @param off the offset at which to begin.
	* @param len the number of bytes to add.
	*/
	public void update(byte[] buf, int off, int len) 
	{
		// The running value is kept un-inverted, so it is inverted before and after each block;
		// splitting data over several calls gives the same result.
		int c = ~crc;
		while (--len >= 0)
			c = CRC_TABLE[(c ^ buf[off++]) & 0xff] ^ (c >>> 8);
		crc = ~c; 
	}
}
