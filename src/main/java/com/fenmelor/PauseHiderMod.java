/*
 * Mod entry point that the loader constructs with the mod event bus and container; the constructor
 * only logs that the mod has initialized.
 */
package com.fenmelor;

import com.fenmelor.util.Constants;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(Constants.MOD_ID)
public final class PauseHiderMod {
    private static final Logger LOGGER = LogManager.getLogger(Constants.MOD_NAME);

    public PauseHiderMod(IEventBus modEventBus, ModContainer container) {
        LOGGER.info("{} initialized", Constants.MOD_NAME);
    }
}
