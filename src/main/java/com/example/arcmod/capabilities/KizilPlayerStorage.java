package com.example.arcmod.capabilities;

public class KizilPlayerStorage {
    // Storage KizilPlayerProvider içinde yapılıyor
}
