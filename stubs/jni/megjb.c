/* Stand-in for the billing SDK's native library, libmegjb, which is not rebuilt:
   CmgameApplication only loads it, and calls nothing in it. */
