/*
 * Holds sample bytes in a chain of AllocationNodes, each covering the next range of absolute
 * positions and backed by a 65536-byte chunk borrowed from a shared ChunkAllocator. preAllocate
 * gives the write node a chunk and links an empty node after it. discardTo returns chunks whose
 * whole range lies before a position, and the static copy helpers read spans that may cross node
 * boundaries. readSampleData uses those helpers to split one stored sample into an optional
 * encryption header, its main data and any supplemental data, moving the holder's offset and size
 * past what it consumes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class SampleDataQueue {

  /**
   * Reusable scratch reader, reset before each header read.
   */
  public final ByteReader scratch; 
  public final ChunkAllocator allocatorPool; 
  /**
   * Oldest node still holding data; discardTo moves it forward.
   */
  public AllocationNode firstNode; 
  
  

	public AllocationNode readNode,writeNode;
  public long readPosition;

  public SampleDataQueue(ChunkAllocator allocator) {
  	 this.allocatorPool = allocator;
    this.scratch = new ByteReader(32);
    this.firstNode = new AllocationNode(0L);
    // All three node references start at one empty node at position 0.
    readNode = writeNode = firstNode;
  }
 
  public static AllocationNode readSampleData(AllocationNode current, SampleBuffer decode, SampleExtrasHolder holder, ByteReader parsableByteArray) {
        // When flag bit 1073741824 is set, an encryption header precedes the data: one byte, then
        // an IV, then optionally a subsample table.
        if (decode.hasFlag(1073741824)) {
            long position = holder.offset;
            int quantity = 1;
            parsableByteArray.reset(1);
            current = copyToArray(current, position, parsableByteArray.data, 1);
            long adjusted = position + 1;
            // The high bit of the first byte means a subsample table follows, and the low seven
            // bits give the IV length; for example, 0x88 means a table is present and the IV is 8
            // bytes.
            int value = parsableByteArray.data[0];
            boolean flag = (value & 0x80) != 0;
            int vector = value & 0x7f;
            SampleCryptoInfo directive = decode.cryptoInfo;
            // The 16-byte IV array is reused and zeroed, so a shorter IV leaves zeros after its
            // bytes.
            if (directive.iv == null) {
                directive.iv = new byte[16];
            } else {
                Arrays.fill(directive.iv, (byte) 0);
            }
					byte[] content= directive.iv;
            current = copyToArray(current,adjusted,directive.iv,vector);
            adjusted += vector;
            // A table starts with a 2-byte unsigned subsample count; without a table, the count
            // stays 1.
            if (flag) {
                parsableByteArray.reset(2);
                current = copyToArray(current, adjusted, parsableByteArray.data, 2);
                adjusted += 2L;
                quantity = parsableByteArray.readUnsignedShort();
            }

            
            int[] numBytesOfClearData = directive.numBytesOfClearData;
            // Existing arrays are reused when they are long enough, so they may be longer than the
            // count.
            if (numBytesOfClearData == null || numBytesOfClearData.length < quantity) {
            numBytesOfClearData = new int[quantity];
            }
             int[] numBytesOfEncryptedData = directive.numBytesOfEncryptedData;
             if (numBytesOfEncryptedData == null || numBytesOfEncryptedData.length < quantity) {
             numBytesOfEncryptedData = new int[quantity];
             }
             if (flag) {
            // Each table entry is 6 bytes, a 2-byte clear count followed by a 4-byte encrypted
            // count; for example, 3 subsamples read 18 bytes.
            int policy = 6 * quantity;
            parsableByteArray.reset(policy);
            current = copyToArray(current, adjusted, parsableByteArray.data, policy);
            adjusted += policy;
            parsableByteArray.setPosition(0);

           int iterator=0;
                while(iterator<quantity){
            numBytesOfClearData[iterator] = parsableByteArray.readUnsignedShort();
            numBytesOfEncryptedData[iterator] = parsableByteArray.readInt();
                    iterator+=1;
                };
            } else {
                // Without a table, the whole remainder is one encrypted subsample whose length is
                // size minus the header bytes read. For example, size 100 with the 1-byte flag and
                // an 8-byte IV gives 91.
                numBytesOfClearData[0] = 0;
                numBytesOfEncryptedData[0] = holder.size - (int) (adjusted - holder.offset);
            }
             CryptoData cryptoData = holder.cryptoData;
            int realSize = Util.SDK_INT;
            byte[] value2 = cryptoData.encryptionKey;
             byte[] cryptoMode = content;
            int encryptBlocks = cryptoData.cryptoMode;
             int numSubSamples = cryptoData.encryptedBlocks;
            int mode = cryptoData.clearBlocks;
            directive.numSubSamples = quantity;
            directive.numBytesOfClearData = numBytesOfClearData;
            directive.numBytesOfEncryptedData = numBytesOfEncryptedData;
            directive.key = value2;
            directive.iv = cryptoMode;
            directive.mode = encryptBlocks;
            directive.encryptedBlocks = numSubSamples;
            directive.clearBlocks = mode;
            directive.frameworkCryptoInfo.numSubSamples = quantity;
            directive.frameworkCryptoInfo.numBytesOfClearData = numBytesOfClearData;
            directive.frameworkCryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
            directive.frameworkCryptoInfo.key = value2;
            directive.frameworkCryptoInfo.iv = cryptoMode;
            directive.frameworkCryptoInfo.mode = encryptBlocks;
            // The block pattern from the crypto data is set only on SDK level 24 and above.
            if (realSize >= 24) {
                CryptoPatternHolder derived = directive.patternHolder;
                Objects.requireNonNull(derived);
                CryptoPatternHolder.setPattern(derived, numSubSamples, mode);
            }

            // The holder now points past the header, and its size no longer counts it.
            long adjustable = holder.offset;
            int number = (int) (adjusted - adjustable);
            holder.offset = adjustable + number;
            holder.size -= number;
        }
        // With flag bit 268435456 set, a 4-byte length comes first. That many bytes go to data,
        // and everything left goes to supplementalData, which is reallocated only when too small.
        if (decode.hasFlag(268435456)) {
            parsableByteArray.reset(4);
            current = copyToArray(current, holder.offset, parsableByteArray.data, 4);
            int last = parsableByteArray.readInt();
            holder.offset += 4;
            holder.size -= 4;
            decode.ensureCapacity(last);
            current = copyToByteBuffer(current, holder.offset, decode.data, last);
            holder.offset += last;
            holder.size -= last;
            ByteBuffer duplicate = decode.supplementalData;
            if (duplicate == null || duplicate.capacity() < holder.size) {
                decode.supplementalData = ByteBuffer.allocate(holder.size);
            } else {
                decode.supplementalData.clear();
            }
            current = copyToByteBuffer(current, holder.offset, decode.supplementalData, holder.size);
        } else {
            // Otherwise the whole remaining sample is copied into data.
            decode.ensureCapacity(holder.size);
            current = copyToByteBuffer(current, holder.offset, decode.data, holder.size);
        }
		// Returns the node where reading stopped, so a following read can start from it.
		return current;
	}
  /**
   * A value of -1 means nothing to discard. Every node ending at or before the position is
   * unlinked, and its chunk is returned to the pool under the pool's lock, with notifyAll waking
   * threads waiting on it; the node holding the position stays.
   */
  public final void discardTo(long position) {
    if (position == -1) {
      return;
    } 
    AllocationNode current;
    while (true) {
      current = this.firstNode;
      if (position < current.endPosition) {
        break;
      } 
      ChunkAllocator pool = this.allocatorPool;
      MemoryChunk chunk = current.chunk;
      // hand the chunk back to the allocator
      synchronized (pool) {
        pool.availableChunks[pool.availableCount++] = chunk;
        pool.allocatedCount--;
        pool.notifyAll();
      }
      AllocationNode released = this.firstNode;
      released.chunk = null;
      AllocationNode next = released.next;
      released.next = null;
      this.firstNode = next;
    } 
    // readNode is moved up when it pointed at a released node.
    if (this.readNode.startPosition < current.startPosition) {
      this.readNode = current;
    }
  }
  /**
   * Gives the write node a chunk if it lacks one, reusing a freed chunk before making a new
   * 65536-byte one, and links an empty node starting at its end. Returns length capped by the
   * bytes from readPosition to the write node's end; for example, length 1000 with 536 such bytes
   * gives 536.
   */
  public final int preAllocate(int length) {
    AllocationNode current = this.writeNode;
    if (current.chunk == null) {
      ChunkAllocator pool = this.allocatorPool;
      MemoryChunk allocation;
      // reuse a free chunk if there is one, else create a new one
      synchronized (pool) {
        int allocated = ++pool.allocatedCount;
        if (pool.availableCount > 0) {
          MemoryChunk[] chunks = pool.availableChunks;
          int index = --pool.availableCount;
          allocation = chunks[index];
          Objects.requireNonNull(allocation);
          chunks[index] = null;
        } else {
          allocation = new MemoryChunk(new byte[65536]);
          MemoryChunk[] chunks = pool.availableChunks;
          int size = chunks.length;
          // The free array doubles once more chunks are out than it has slots, so it can later
          // take all of them back.
          if (allocated > size) {
            pool.availableChunks = Arrays.copyOf(chunks, size + size);
          }
        }
      }
 
      AllocationNode node = new AllocationNode(this.writeNode.endPosition);
      current.chunk = allocation;
      current.next = node;
    } 
    return Math.min(length, (int)(this.writeNode.endPosition - this.readPosition));
  }

  /**
   * Skips nodes that end at or before the position, then copies in pieces that stop at each node
   * end. For example, 10 bytes from 65530 in a node ending at 65536 take 6 there and 4 from the
   * next. Returns the node holding the next unread byte; the range must lie within linked nodes
   * that have chunks.
   */
  public static AllocationNode copyToArray(AllocationNode node, long position, byte[] byteArray, int totalBytes) {
		AllocationNode helper = node;
    long startPosition = position;
   
    
    
    for(;startPosition >= helper.endPosition;){
    	
			  helper = helper.next;
					}
      
    
    
     AllocationNode result =helper;
    
    int remainingBytes=totalBytes;
       
    
            for(;remainingBytes>0;){
            int indentation=Math.min(remainingBytes, (int)(result.endPosition - startPosition));
      
			System.arraycopy(result.chunk.data,result.translateOffset(startPosition),byteArray,totalBytes-remainingBytes,indentation);
            	remainingBytes-=indentation;
            startPosition+=indentation;
                
              if(startPosition==result.endPosition){
                 result=result.next;
                }
            }
        
            return result;
		}


  /**
   * Same walk as copyToArray, but bytes are put into the buffer at its current position.
   */
  public static  AllocationNode copyToByteBuffer(AllocationNode node, long position, ByteBuffer byteBuffer, int totalBytes ) {
		
    for (; position >= node.endPosition; node = node.next) {  }  

    int remainingBytes = totalBytes;
    while (remainingBytes > 0) {
      int repeat = Math.min(remainingBytes, (int) (node.endPosition - position));
        
      byteBuffer.put(node.chunk.data,node.translateOffset(position), repeat);
        
      remainingBytes -= repeat;
      position+=repeat;

      if (((position)) == node.endPosition) {
        node = node.next;
      }
    }
    
    return node;
    
  }


}
